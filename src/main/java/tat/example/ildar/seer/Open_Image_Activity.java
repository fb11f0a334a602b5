package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

public class Open_Image_Activity extends AppCompatActivity {
}
