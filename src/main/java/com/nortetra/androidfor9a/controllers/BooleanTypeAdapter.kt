package com.nortetra.androidfor9a.controllers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    /**
     * Any nonzero value read maps to true, so only 0 yields false.
     */
    override fun read(reader: JsonReader): Boolean {
        return reader.nextInt() != 0
    }

    /**
     * Writes the number form the reader expects: 1 for true, 0 for false.
     */
    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) out.nullValue() else out.value(if (value) 1 else 0)
    }
}
