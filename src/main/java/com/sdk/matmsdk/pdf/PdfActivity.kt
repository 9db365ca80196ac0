/*
 * Shows the first page of the PDF named by the pdfFilePath intent extra as a bitmap in an
 * ImageView. The file is opened read-only through a ParcelFileDescriptor and handed to
 * PdfRenderer, and page 0 is rendered at its own size. Any failure is only printed.
 */
package com.sdk.matmsdk.pdf

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sdk.matmsdk.R
import java.io.File

class PdfActivity : AppCompatActivity() {

    private lateinit var pdfRenderer: PdfRenderer
    private lateinit var currentPage: PdfRenderer.Page
    private lateinit var parcelFileDescriptor: ParcelFileDescriptor
    lateinit var pdfImageView: ImageView
    private var pdfFilePath:String=""
    lateinit var pdfFile: File
    @SuppressLint("MissingInflatedId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf)
        // The pdfFilePath extra must be set, since the !! on reading it throws
        // NullPointerException when it is absent.
        pdfImageView = findViewById(R.id.pdfImageView)

        // Get the URI of the PDF file
        pdfFilePath = intent.getStringExtra("pdfFilePath")!!
        Uri.fromFile(File(pdfFilePath).also {
                    pdfFile = it
                })?.also {
                    // Open the file descriptor for reading
                    try {
                        parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                        pdfRenderer = PdfRenderer(parcelFileDescriptor)
                        // Start rendering it
                        if (pdfRenderer.pageCount > 0) {
                            // Only page 0 is shown, and an empty document leaves the ImageView
                            // blank with no message.
                            currentPage = pdfRenderer.openPage(0)
                            // The bitmap matches the page size in points. For example, a 595x842
                            // A4 page gives an ARGB_8888 bitmap of about 2 MB.
                            val bitmap = Bitmap.createBitmap(currentPage.width, currentPage.height, Bitmap.Config.ARGB_8888)
                            currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pdfImageView.setImageBitmap(bitmap)
                        }
                    } catch (e: Exception) {
                        // An exception while opening or rendering is only logged, and the activity
                        // stays open with no image.
                        e.printStackTrace()
                    }
                        Log.d("Filepath","PdfFilepath  $pdfFilePath")
            } ?:run{
                Toast.makeText(this,"Unable to get the Filepath",Toast.LENGTH_SHORT).show()
            }
        }

    }
