package com.lorvodex.library.videoedit.callback;

public interface IXavExtraSourceListener {
}
