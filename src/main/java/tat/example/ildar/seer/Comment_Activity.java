package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Comment_Activity extends AppCompatActivity {
}
