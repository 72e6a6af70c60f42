package app.model;

public class WeightRecord extends BaseModel {
    public String date;
    public float weight;
    public void setDate(String date) {this.date = date;}
    public float getWeight() {return this.weight;}
    public String getDate() {return this.date;}
    public void setWeight(float weight) {this.weight = weight;}
    /**
     * setTimeout and setDelay take a value and store nothing, so date and weight are the only
     * state.
     */
    public void setTimeout(long timeout) {}
    public void updateWeight(float f) { this.setWeight(f); }
    public void setDelay(long delay) {}
    public void applyDate(String s) { this.setDate(s); }
}
