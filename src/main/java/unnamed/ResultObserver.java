package unnamed;

// 用于处理异步操作的结果
public interface ResultObserver {

    // 新观察者订阅时调用的方法
    void onSubscribe(RxDisposable disposable);

    // 数据处理完成后的回调
    void onComplete();

    // 处理错误信息
    void onError(Throwable throwable);
}
