/*
 * Maps snake_case source identifiers to older names. Strings that are not listed pass through
 * unchanged, and null becomes an empty string.
 */
package com.evnora.playlet.ext

/**
 * For example, "recommend" yields "Recommend", while "home" is not listed here and is returned
 * unchanged.
 */
fun String?.toOldSourceModuleName(): String {
  return when (this) {
    "recommend" -> "Recommend"
    "my_reservations" -> "MyReservations"
    else -> this
  } ?: ""
}

/**
 * Not every target is PascalCase: "end_play_page" yields "play_end_page", "back_play" yields
 * "QuitePlay", and "shorts_video" yields a name with a space.
 */
fun String?.toOldSourcePage(): String {
  return when (this) {
    "home" -> "Home"
    "library" -> "Library"
    "watch_history" -> "WatchHistory"
    "my_list" -> "MyList"
    "my_reservations" -> "MyReservations"
    "deeplink" -> "Deeplink"
    "profile" -> "Profile"
    "push" -> "Push"
    "search_tips" -> "SearchTips"
    "search_result" -> "SearchResult"
    "end_play_page" -> "play_end_page"
    "search_rank" -> "SearchRank"
    "search_configuration" -> "Search Configuration"
    "quick_entry" -> "QuickEntry"
    "open_rec" -> "open_rec"
    "back_play" -> "QuitePlay"
    "new_arrivals" -> "NewArrivals"
    "reserved_popup" -> "ReservedPopup"
    "start_popup" -> "StartPopup"
    "end_play" -> "EndPlay"
    "shorts_video" -> "Shorts Video"
    else -> this
  } ?: ""
}

/**
 * This is the channel variant, with its own table. For example, "play_now" yields "PlayNow", but
 * "home" is returned as is.
 */
fun String?.toOldSourcePageChannel(): String {
  return when (this) {
    "watch_history" -> "WatchHistory"
    "renew" -> "Renew"
    "top_searched" -> "TopSearched"
    "weekly_trends" -> "WeeklyTrends"
    "my_reservations" -> "MyReservations"
    "my_list" -> "MyList"
    "play_now" -> "PlayNow"
    else -> this
  } ?: ""
}
