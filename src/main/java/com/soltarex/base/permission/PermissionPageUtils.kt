/*
 * Holds no members; its constructor only accepts a Context parameter.
 */
package com.soltarex.base.permission

import android.content.Context

class PermissionPageUtils(mContext: Context) {
}
