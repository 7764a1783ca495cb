/*
 * Binds the levels list: each row shows a thumb's number and its picture, loaded by Glide through
 * ThumbName. Locked rows are shown grey and faded.
 */
package com.belnodex.searchword.ui.levels

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.puzzle.ThumbName
import app.user.UserManager
import com.belnodex.searchword.R
import com.bumptech.glide.RequestManager

/**
 * One item a level: its picture and number. Levels above the user's level look locked (grey and
 * faded); a click hands the thumb to onClick, locked or not.
 */
class LevelsAdapter(
    private val glide: RequestManager,
    private val onClick: (Thumb) -> Unit,
    private val userManager: UserManager
) : RecyclerView.Adapter<LevelsAdapter.Holder>() {
    /**
     * Filled from outside the adapter, and the adapter never notifies itself, so whoever changes
     * the list must notify.
     */
    val thumbs = mutableListOf<Thumb>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val img: LevelImageView = view.findViewById(R.id.levelImg)
        val num: TextView = view.findViewById(R.id.levelNum)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_level, parent, false))

    override fun getItemCount() = thumbs.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val thumb = thumbs[position]
        holder.num.text = thumb.num.toString()
        glide.load(ThumbName(thumb.imgId)).into(holder.img)
        // A thumb is locked when its number is above the user's level: at level 3, thumb 4 is
        // locked and thumb 3 is not.
        val locked = thumb.num > userManager.getLevel()
        // The filter and alpha are set in both cases because a recycled holder may still carry the
        // previous row's locked look.
        holder.img.colorFilter = if (locked) ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) else null
        holder.itemView.alpha = if (locked) 0.5f else 1f
        holder.itemView.setOnClickListener { onClick(thumb) }
    }
}
