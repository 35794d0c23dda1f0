/*
 * Holds an alert dialog's texts, listeners and layout style, and binds its buttons into the
 * window's dialog_content layout. Each button click becomes a ButtonType pushed onto clickEvents.
 * Which buttons appear depends only on whether each text is empty, so the texts must be set before
 * bindContent runs. Lifecycle events pushed into events (CREATE, then DISMISS) are exposed through
 * ScopeSource together with LifecycleMapper, so scoped subscriptions end when the dialog is
 * dismissed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.scope.ScopeSource;
import com.lorvodex.widgets.R;
import fonts.TypefaceLoader;
import skin.res.SkinResources;

public final class AlertDialogController implements ScopeSource {
    /**
     * Keeps the latest lifecycle event; getValue returns null until the first one is pushed.
     */
    public final io.reactivex.subjects.BehaviorSubject<DialogEvent> events = io.reactivex.subjects.BehaviorSubject.<DialogEvent>create();
    public final LifecycleMapper<DialogEvent> transformer = LifecycleMapper.INSTANCE;
    public final android.content.Context context;
    public final android.view.Window window;
    public final androidx.appcompat.app.AppCompatDialog dialog;
    public CharSequence title = "";
    public CharSequence message = "";
    public CharSequence positiveText = "";
    public CharSequence negativeText = "";
    public CharSequence neutralText = "";
    public LayoutStyle style = LayoutStyle.NORMAL;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public int gravity = -1;
    /** Layout inflated into contentPanel; -1 means none. */
    public int customLayoutStyle = -1;
    /**
     * The primary binders pass this as isRedStyle, so it picks between the gray look and the bold
     * look of the main buttons.
     */
    public boolean positiveEnabled;
    /**
     * Every bound button maps its clicks to its own fixed ButtonType and feeds them into this
     * subject.
     */
    public final io.reactivex.subjects.PublishSubject<ButtonType> clickEvents = io.reactivex.subjects.PublishSubject.create();

    public enum DialogEvent {
        CREATE,
        DISMISS
    }

    public AlertDialogController(android.content.Context context, androidx.appcompat.app.AppCompatDialog dialog, android.view.Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
    }

    public final void setupButtons(LinearLayout layout) {
        // Each button group is bound independently. message drives main_btn, positiveText drives
        // sec_btn, and a non-empty negativeText inflates the normal-style row. An empty text
        // leaves its view unbound.
        if (this.message.length() > 0) new PrimaryButtonBinder(this, layout).invoke();
        if (this.positiveText.length() > 0) new SecondaryButtonBinder(this, layout).invoke();
        if (this.negativeText.length() > 0) new NormalStyleBinder(this, layout).invoke();
    }

    public final void bindPrimaryButton(TextView textView, CharSequence text, ButtonType type, boolean isRedStyle) {
        textView.setText(text);
        new app.ui.click.ViewClickObservable(textView).map(new PrimaryTypeMapper<Object, ButtonType>(type)).subscribe(this.clickEvents);
        TypefaceLoader.apply(textView);
        // True gives gray text on the loaded typeface; false keeps the colour and makes the text
        // bold.
        if (isRedStyle) {
            textView.setTextColor(SkinResources.getColor(R.color.xhsTheme_colorGray600));
            return;
        }
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public final void bindSecondaryButton(TextView textView, CharSequence text, ButtonType type) {
        textView.setText(text);
        new app.ui.click.ViewClickObservable(textView).map(new SecondaryTypeMapper<Object, ButtonType>(type)).subscribe(this.clickEvents);
        TypefaceLoader.apply(textView);
    }

    public static final void bindContent(AlertDialogController controller) {
        android.view.Window window = controller.window;
        // If the window or the content layout is missing, no button is bound and no error is
        // raised.
        LinearLayout layout2 = window == null ? null : (LinearLayout) window.findViewById(R.id.dialog_content);
        if (layout2 != null) {
            controller.setupButtons(layout2);
        }
    }

    @Override // app.scope.ScopeSource
    public io.reactivex.Observable<DialogEvent> getSource() {
        // hide() keeps callers from pushing events into the subject.
        return this.events.hide();
    }

    @Override // app.scope.ScopeSource
    public DialogEvent getValue() {
        return this.events.getValue();
    }

    @Override // app.scope.ScopeSource
    public app.scope.Mapper<DialogEvent> getMapper() {
        return this.transformer;
    }
}
