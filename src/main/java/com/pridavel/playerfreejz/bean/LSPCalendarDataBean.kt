package com.pridavel.playerfreejz.bean

/** A payload of the backend's answer; the app reads none of its fields. */
class LSPCalendarDataBean
