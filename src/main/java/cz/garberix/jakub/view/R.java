package cz.garberix.jakub.view;

public final class R
{
    private R() {
    }

    public static final class id
    {
        public static final int dataBinding = 0x7f0900b6;
        public static final int onAttachStateChangeListener = 0x7f0901e2;
        public static final int onDateChanged = 0x7f0901e3;
        public static final int textWatcher = 0x7f090299;

        private id() {
        }
    }
}
