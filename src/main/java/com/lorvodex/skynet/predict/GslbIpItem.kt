/*
 * Mutable holder for one IP entry with its region, operator and cloud vendor, each starting as an
 * empty string. @Keep stops code shrinkers from removing or renaming it.
 */
package com.lorvodex.skynet.predict

import androidx.annotation.Keep

@Keep
class GslbIpItem {
    var ip: String = ""
    var region: String = ""
    var operator: String = ""
    var cloudVendor: String = ""

    override fun toString(): String = "SingleIpItem(ip='$ip', region='$region', operator='$operator', cloudCompany='$cloudVendor')"
}
