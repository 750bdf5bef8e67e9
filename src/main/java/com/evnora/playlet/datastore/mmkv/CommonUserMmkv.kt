/*
 * Singleton store backed by BaseUserMmkv under the name CommonUserMmkv.
 */
package com.evnora.playlet.datastore.mmkv

object CommonUserMmkv : BaseUserMmkv("CommonUserMmkv")
