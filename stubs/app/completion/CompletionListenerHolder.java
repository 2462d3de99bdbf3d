// Stand-in for the Play services canceled-listener holder.
package app.completion;

public class CompletionListenerHolder {
    public Object lock = new Object();
    public Object listener;
}
