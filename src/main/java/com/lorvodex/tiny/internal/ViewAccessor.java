package com.lorvodex.tiny.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ViewAccessor {
	@Encoded(primary = @EncodedPart(data = {
		-126, 81, -115, 83, -118, 75, -114
	}, key = { -21, 63 }), extras = {
		@EncodedPart(data = { -24, 98, -11 }, key = { -127, 12 }),
		@EncodedPart(data = { -25, 73, -30, 85, -23, 78, -30, 9, -16, 78, -29, 80, -88, 113, -17, 66, -15, 96, -12, 72, -13, 87 }, key = { -122, 39 })
	}, enabled = true)
	public static MethodInvoker<View> viewAccessor;

	@Encoded(primary = @EncodedPart(data = {
		8, 2, 1, 29
	}, key = { 110, 112 }), extras = @EncodedPart(data = {
		-63, -51, -60, -47, -49, -54, -60, -115, -61, -52, -50, -41, -59, -51, -44, -115, -29, -52, -50, -41, -59, -37, -44
	}, key = { -96, -93 }), enabled = true)
	public static MethodInvoker2<LayoutInflater> layoutInflaterAccessor;

	public static MethodInvoker<Void> onKeyListener;

	public static MethodInvoker<Void> onTouchListener;

	public static MethodInvoker<Void> onClickListener;

	public static Context getContext(View view) {
		return view.getContext();
	}

	// Decodes the descriptor and hands it to the binder for this class.
	static {
		byte[] data = ""
				.getBytes(StandardCharsets.ISO_8859_1);
		byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
		byte[] decoded = ByteDecoder.DEFAULT.decode(data, key);
		for (int i = 0; i < 27; i++) {
			decoded[i] ^= 0x72;
		}
		Class<ViewAccessor> owner = ViewAccessor.class;
		Charset charset = StandardCharsets.UTF_8;
		AccessorBinder.bind(owner, new String(decoded, charset));
	}

}
