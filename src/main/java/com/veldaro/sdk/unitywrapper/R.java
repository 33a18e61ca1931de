package com.veldaro.sdk.unitywrapper;

public final class R {
}
