/*
 * Runs one call to the host's handler with a stored Uri and InputEvent as a resumable coroutine
 * step. invoke builds a fresh instance through create and starts it at once.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

class EventDispatchCoroutine(
    @JvmField val host: EventHost,
    @JvmField val uri: Uri,
    @JvmField val inputEvent: InputEvent,
    completion: CoroutineContinuation?
) : CoroutineLambda(2, completion), TwoArgFunction {
    // True once the handler has been called; a later resume only rethrows a failed result
    @JvmField var started: Boolean = false

    /**
     * On the first pass, started is set before the handler call, so a resume after suspension
     * skips the call. The suspension marker is passed straight up, and any other outcome becomes
     * Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val started = this.started
        if (started) {
            if (!started) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val handler = host.handler
            this.started = true
            val outcome = handler.handle(uri, inputEvent, this)
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Copies host, uri and inputEvent into a new instance tied to completion, and value is
     * ignored.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val uri = this.uri
        val inputEvent = this.inputEvent
        return EventDispatchCoroutine(host, uri, inputEvent, completion)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Any scope that is not a LaunchScope throws ClassCastException here.
        val launchScope = scope as LaunchScope
        return (create(continuation as CoroutineContinuation, launchScope) as EventDispatchCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }
}
