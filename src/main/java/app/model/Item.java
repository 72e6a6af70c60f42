package app.model;

public class Item extends BaseModel {
    public String name;
    public float weight;
    public void setName(String name) {this.name = name;}
    public float getWeight() {return this.weight;}
    public String getName() {return this.name;}
    public void setWeight(float weight) {this.weight = weight;}
    /**
     * setTimeout and setDelay take a value and store nothing, so name and weight are the only
     * state.
     */
    public void setTimeout(long timeout) {}
    public void updateWeight(float f) { this.setWeight(f); }
    public void setDelay(long delay) {}
    public void applyName(String s) { this.setName(s); }
}
