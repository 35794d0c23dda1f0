package consumer

import io.reactivex.functions.Consumer

/** Hands each value to a project Function1, so it can subscribe to an RxJava stream. */
class ConsumerAdapter(private val callback: function.Function1<Any?, Any?>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback.invoke(value)
    }
}
