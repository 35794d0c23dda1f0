package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class ConfigState extends ComponentBase {

    public SheetShowListener kind;

    public Policy policy;

    public int level;

    public InputDeviceInfo mode;

    public String label;

    public ConfigState() {
        setComponent(Component.ROOT);
        this.level = 7;
        this.mode = InputDeviceInfo.DEFAULT;
        byte[] decoded = CipherUtils.decodePayload(2238, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        decoded[0] ^= 0x64;
        decoded[1] ^= 0xffffffb0;
        this.label = new String(decoded, StandardCharsets.UTF_8);
        this.kind = SheetShowListener.DEFAULT;
        this.policy = Policy.DEFAULT;
    }
}
