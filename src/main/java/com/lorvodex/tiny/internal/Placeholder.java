package com.lorvodex.tiny.internal;

public class Placeholder {}
