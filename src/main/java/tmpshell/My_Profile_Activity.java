package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

/** TEMPORARY shell (issue-4 branch only) until the issue-3 My_Profile_Activity lands in main: delete src/main/java/tmpshell/. */
public class My_Profile_Activity extends AppCompatActivity {
}
