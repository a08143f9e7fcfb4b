/*
 * Shows the image file named by the path argument in a zoomable PhotoView from the fragment_third
 * layout; the file is decoded in onViewCreated, once the view exists.
 */
package app.ads3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.chrisbanes.photoview.PhotoView
import com.smart.downloader.candy.R
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class ImagePreviewFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = arguments?.getString("path")
        // Stays null when there is no path, the file cannot be opened or the decode fails, and
        // then the PhotoView is given null, which shows no image.
        var bitmap: Bitmap? = null
        try {
            if (path != null) {
                val bufferedInputStream =
                    BufferedInputStream(FileInputStream(path))
                bitmap = BitmapFactory.decodeStream(bufferedInputStream)
                bufferedInputStream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // requireView returns the view passed in above, since onViewCreated runs after
        // onCreateView has returned it.
        requireView().findViewById<PhotoView>(R.id.pv)
            .setImageBitmap(bitmap)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_third, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
