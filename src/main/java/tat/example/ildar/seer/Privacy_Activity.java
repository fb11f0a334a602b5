package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Privacy_Activity extends AppCompatActivity {
}
