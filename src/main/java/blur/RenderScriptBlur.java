/*
 * Blurs a bitmap in place with RenderScript's ScriptIntrinsicBlur. It creates a context, copies
 * the bitmap into an input allocation, blurs into an output allocation of the same type and copies
 * the result back into the bitmap. Each RenderScript object it creates is destroyed on both the
 * success and the failure path, and any failure is rethrown to the caller.
 */
package blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur {

    @TargetApi(18)
    public static void blurWithRenderScript(Context context, Bitmap bitmap, int blurRadius) throws RSRuntimeException {
        RenderScript rs;
        ScriptIntrinsicBlur blurScript;
        Allocation input;
        Allocation output;
        rs = null;
        input = null;
        output = null;
        blurScript = null;

        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());

            // U8_4 describes four 8-bit channels per pixel, matching an ARGB_8888 bitmap.
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setInput(input);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; any other value throws
            // RSIllegalArgumentException.
            blurScript.setRadius(blurRadius);
            blurScript.forEach(output);
            output.copyTo(bitmap);
        } catch (Throwable t) {
            // Release whatever was created before the failure
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
            // Rethrowing lets BlurTask catch RSRuntimeException and switch to its software blur.
            throw t;
        }

        rs.destroy();
        input.destroy();
        output.destroy();
        blurScript.destroy();
    }
}
