package com.nortetra.androidfor9a.controllers

import zd.l_2
import zd.m_2

class BooleanTypeAdapter : l_2<Boolean> {
    /**
     * Any nonzero value read maps to true, so only 0 yields false.
     */
    override fun a(reader: m_2): Boolean {
        return reader.e() != 0
    }
}
