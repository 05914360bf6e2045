package com.zaltabex.libbasecoreui.feedback

/** The feedback form that also asks for the kind of feedback. */
class TwoFeedbackActivity : OneFeedbackActivity() {
    override val withType = true
}
