package app.remote.continuation

import app.network.ApiServices

/**
* 获取图片数据
*/
suspend fun fetchHomeImageList(timestamp:Long,pageIndex:Int,pageSize:Int) =
    ApiServices.cylaDorService.getSourceData(timestamp, pageIndex, pageSize,"com.example.photoapp")
