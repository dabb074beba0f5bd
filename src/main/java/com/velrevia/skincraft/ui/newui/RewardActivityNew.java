package com.velrevia.skincraft.ui.newui;

import androidx.appcompat.app.AppCompatActivity;

/** The screen "watch ads" opens. Its rewarded ad belongs to the ad networks: it grants no coins. */
public class RewardActivityNew extends AppCompatActivity {
}
