package com.lorvodex.tiny.internal;

import android.os.Looper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LooperAccessor {
	@Encoded(primary = @EncodedPart(data = {
		27, 81, 8, 120, 19, 91, 12, 81, 14
	}, key = { 124, 52 }), extras = {}, enabled = true)
	public static MethodInvoker<Looper> looperAccessor;

	// Decodes the descriptor and hands it to the binder for this class.
	static {
		byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
		byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
		byte[] decoded = ByteDecoder.DEFAULT.decode(data, key);
		for (int i = 0; i < 24; i++) {
			decoded[i] ^= 0x3e;
		}
		Class<LooperAccessor> owner = LooperAccessor.class;
		Charset charset = StandardCharsets.UTF_8;
		AccessorBinder.bind(owner, new String(decoded, charset));
	}

}
