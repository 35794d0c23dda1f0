/*
 * Wraps the load-more footer so the adapter can tell its holder apart when binding.
 */
package com.lorvodex.widgets.recyclerviewwidget

import androidx.recyclerview.widget.RecyclerView
import app.ui.loadmore.FootView

class FootViewVH(itemView: FootView) : RecyclerView.ViewHolder(itemView)
