package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Main_Activity extends AppCompatActivity {
}
