package com.syvetor.drama.datacenter

/** An episode entry of the backend, "n" or a range "begin…end", as its numbers. */
internal fun String.split(): List<String> = split(Regex("\\D+")).filter { it.isNotEmpty() }
