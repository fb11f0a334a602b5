package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Other_Profile_Activity extends AppCompatActivity {
}
