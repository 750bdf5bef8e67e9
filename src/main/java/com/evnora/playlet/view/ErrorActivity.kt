package com.evnora.playlet.view

import androidx.appcompat.app.AppCompatActivity

/**
 * 错误页：账号切换时与其他页面一起关闭（AccountModule.RemoveOtherActivity）；本版本中没有页面打开它
 */
class ErrorActivity : AppCompatActivity()
