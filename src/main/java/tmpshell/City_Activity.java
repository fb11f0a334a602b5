package tat.example.ildar.seer;

import androidx.appcompat.app.AppCompatActivity;

/** TEMPORARY shell (issue-4 branch only) until the issue-3 City_Activity lands in main: delete src/main/java/tmpshell/. */
public class City_Activity extends AppCompatActivity {
}
