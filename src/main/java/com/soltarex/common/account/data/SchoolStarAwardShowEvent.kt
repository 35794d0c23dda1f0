/*
 * An empty BaseState subclass whose type alone identifies the event.
 */
package com.soltarex.common.account.data

import app.state.BaseState

class SchoolStarAwardShowEvent : BaseState()
