package com.solvotix.message.component;

/**
 * The conversation list ("消息") under the name the live part opens it by.
 */
public class MessageFragment extends ChatListFragment {
}
