package net.peltevel.video.api;

public interface OnIndexChangeListener {

    public void onIndexChanged(int firstIndex);

    public void onIndexSelected(int currentIndex);


    public void onIndexScrolled(int firstIndex);

    public void onIndexStateChanged(int firstIndex);
}
