/*
 * Builds one tappable row per message type from the view model's msgTypeState, and a tap navigates
 * to that type's message list. initData registers the observer before calling
 * getStewardMessageTypes, so the reply reaches an observer that is already in place. Each
 * successful state clears llTypes before adding rows, so a repeated delivery replaces the rows
 * instead of appending. Back press and btnLeft both finish the activity.
 */
package com.talritix.carsharing.ui

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentMessageBinding
import com.talritix.carsharing.ui.viewmodel.MessageViewModel
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.setStatusBar
import com.talritix.carsharing.utils.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 消息中心：按消息分类列出未读数量，点击进入该分类的消息列表
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>(R.layout.fragment_message) {

    private val vm: MessageViewModel by viewModel()

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        b.btnLeft.setOnClickListener { requireActivity().finish() }
    }

    override fun initData() {
        // A null state is skipped; a state carrying both data and an error gets both its rows and
        // its toast.
        vm.msgTypeState.observe(viewLifecycleOwner) {
            it ?: return@observe
            it.isSuccess?.let { types ->
                b.llTypes.removeAllViews()
                types.forEach { type ->
                    val unread = type.messageBusiTypeNotReadCount?.toIntOrNull() ?: 0
                    val row = TextView(mContext).apply {
                        text = if (unread > 0) "${type.messageBusiTypeTitle}（${unread}条未读）" else type.messageBusiTypeTitle
                        textSize = 16f
                        gravity = Gravity.CENTER_VERTICAL
                        setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
                        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                        // Padding, the height of 150 and the top margin of 2 are raw pixels, not
                        // dp; the margin leaves a 2-pixel gap between rows.
                        setPadding(40, 0, 40, 0)
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150).apply { topMargin = 2 }
                        setOnClickListener {
                            // Each click listener captures its own type, so a row always opens the
                            // list for the type it shows.
                            findNavController().navigate(
                                R.id.action_message_to_message_list,
                                bundleOf(MessageListFragment.MESSAGE_TYPE to type.messageBusiTypeId)
                            )
                        }
                    }
                    b.llTypes.addView(row)
                }
            }
            it.isError?.let { err -> toast(err) }
        }
        vm.getStewardMessageTypes()
    }
}
