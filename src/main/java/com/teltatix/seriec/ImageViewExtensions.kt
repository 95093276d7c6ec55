/*
 * Loads a raw resource, by id, into this ImageView with Picasso through an android.resource URI.
 */
package com.teltatix.seriec

import android.net.Uri
import android.widget.ImageView

import com.squareup.picasso.Picasso

fun ImageView.setImageFromRaw(rawId: Int) {
    val filePath = Uri.parse("android.resource://${context.packageName}/$rawId")
    Picasso.with(context).load(filePath).into(this)
}
