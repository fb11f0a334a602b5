package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Pay_Activity extends AppCompatActivity {
}
