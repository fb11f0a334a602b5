package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Preference_Activity extends AppCompatActivity {
}
