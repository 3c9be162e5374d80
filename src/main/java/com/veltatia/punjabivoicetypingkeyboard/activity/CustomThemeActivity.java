package com.veltatia.punjabivoicetypingkeyboard.activity;

import androidx.appcompat.app.AppCompatActivity;

public class CustomThemeActivity extends AppCompatActivity {
}
