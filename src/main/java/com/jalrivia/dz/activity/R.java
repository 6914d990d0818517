package com.jalrivia.dz.activity;

public final class R {
}
