package com.pelvivel.app.cylador.ui.camera

import android.os.Bundle
import app.cylador.camera.CameraCallbackImpl
import app.cylador.camera.CameraFragment
import app.ui.BaseActivity

/**
 * The photo source of the picker (ImageSelectorFragment, request 10001): runs CameraFragment on
 * the rear camera and answers through CameraCallbackImpl with "state" (success, fail or switch)
 * and "param:camera:resultPath".
 */
class CameraActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content) as? CameraFragment
            ?: CameraFragment.newInstance(false).also {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
            }
        fragment.listener = CameraCallbackImpl(this)
    }
}
