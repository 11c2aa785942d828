package unnamed;

public interface RequestCallback {
    void onFailure(String message);

    void onSuccess(UserInfo2 data);
}
