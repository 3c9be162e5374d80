package com.veltatia.punjabivoicetypingkeyboard.activity;

import androidx.appcompat.app.AppCompatActivity;

public class TransparentActivity extends AppCompatActivity {
}
