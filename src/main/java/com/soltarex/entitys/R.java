package com.soltarex.entitys;

public final class R {
    private R() {
    }
}
