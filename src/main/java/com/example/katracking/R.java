package com.example.katracking;

public final class R {}
