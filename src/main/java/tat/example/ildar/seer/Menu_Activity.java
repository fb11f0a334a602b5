package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Menu_Activity extends AppCompatActivity {
}
