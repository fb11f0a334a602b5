package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Message_Activity extends AppCompatActivity {
}
