package app.model;

public class HistoryRecord extends BaseModel {
    public String name;
    /**
     * rank, score and level are stored exactly as given, with no range check.
     */
    public int rank;
    public String note;
    public int score;
    public int level;
    public long time;

    public void setName(String name) {this.name = name;}
    public void setLevel(int level) {this.level = level;}
    public int getScore() {return this.score;}
    public long getTime() {return this.time;}
    public int getLevel() {return this.level;}
    public int getRank() {return this.rank;}
    public String getNote() {return this.note;}
    public String getName() {return this.name;}
    public void setNote(String note) {this.note = note;}
    public void setTime(long time) {this.time = time;}

    public void updateTime(long l) { this.setTime(l); }
    public void updateLevel(int i) { this.setLevel(i); }

    public void setScore(int score) {this.score = score;}
    public void setRank(int rank) {this.rank = rank;}

    public void updateNote(String s) { this.setNote(s); }

    /**
     * onScore and onTime ignore their argument. score and time change only through setScore,
     * setTime and updateTime.
     */
    public void onScore(int s) {}
    public void onTime(long l) {}
}
